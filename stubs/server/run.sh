#!/bin/sh
# Compiles and starts the stand-in servers on 127.0.0.1 (port 8089 unless one is given).
# Run from the project root or anywhere: paths are taken from this script's place.
# Usage: stubs/server/run.sh [port]
set -e
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
GSON=${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar}
OUT="$ROOT/target/stand-in"
mkdir -p "$OUT"
javac -encoding UTF-8 -d "$OUT" -cp "$GSON" "$ROOT/stubs/server/StandInServer.java"
exec java -Dfile.encoding=UTF-8 -cp "$GSON:$OUT" StandInServer "${1:-8089}" "$ROOT/stubs/server/seed.json"
