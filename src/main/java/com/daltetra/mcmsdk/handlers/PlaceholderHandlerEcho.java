/*
 * Empty final class with no fields or methods.
 */
package com.daltetra.mcmsdk.handlers;

public final class PlaceholderHandlerEcho{
}
