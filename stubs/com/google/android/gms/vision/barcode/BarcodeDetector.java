// Stand-in for play-services-vision (com.google.android.gms.vision.barcode), which is not served
// here. Decoding is handed on to zxing (com.google.zxing:core), all of it inside decode().
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeDetector extends Detector<Barcode> {

    private static final Map<BarcodeFormat, Integer> FORMATS = new EnumMap<>(BarcodeFormat.class);

    static {
        FORMATS.put(BarcodeFormat.CODE_128, Barcode.CODE_128);
        FORMATS.put(BarcodeFormat.CODE_39, Barcode.CODE_39);
        FORMATS.put(BarcodeFormat.CODE_93, Barcode.CODE_93);
        FORMATS.put(BarcodeFormat.CODABAR, Barcode.CODABAR);
        FORMATS.put(BarcodeFormat.DATA_MATRIX, Barcode.DATA_MATRIX);
        FORMATS.put(BarcodeFormat.EAN_13, Barcode.EAN_13);
        FORMATS.put(BarcodeFormat.EAN_8, Barcode.EAN_8);
        FORMATS.put(BarcodeFormat.ITF, Barcode.ITF);
        FORMATS.put(BarcodeFormat.QR_CODE, Barcode.QR_CODE);
        FORMATS.put(BarcodeFormat.UPC_A, Barcode.UPC_A);
        FORMATS.put(BarcodeFormat.UPC_E, Barcode.UPC_E);
        FORMATS.put(BarcodeFormat.PDF_417, Barcode.PDF417);
        FORMATS.put(BarcodeFormat.AZTEC, Barcode.AZTEC);
    }

    private final MultiFormatReader reader = new MultiFormatReader();

    private BarcodeDetector(int formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> possible = new ArrayList<>();
        for (Map.Entry<BarcodeFormat, Integer> e : FORMATS.entrySet()) {
            if (formats == Barcode.ALL_FORMATS || (formats & e.getValue()) != 0) {
                possible.add(e.getKey());
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        ByteBuffer buffer = frame.getGrayscaleImageData();
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        SparseArray<Barcode> items = new SparseArray<>();
        // At most one code is decoded per frame; the library's detector returns every barcode it
        // finds.
        Barcode barcode = decode(data, frame.getMetadata().getWidth(), frame.getMetadata().getHeight());
        if (barcode != null) {
            // The value stands in for the library's tracking id, so the same code in later frames
            // keeps its id.
            items.append(barcode.rawValue.hashCode(), barcode);
        }
        return items;
    }

    /** Decodes one barcode from the luminance bytes of a width x height image, or returns null. */
    private synchronized Barcode decode(byte[] luminance, int width, int height) {
        try {
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Integer format = FORMATS.get(result.getBarcodeFormat());
            // Both values get the decoded text; in the library displayValue can be a friendlier
            // form of rawValue.
            return new Barcode(format == null ? Barcode.ALL_FORMATS : format, result.getText(), result.getText());
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        /**
         * The context goes unused here; the library's detector is created with it.
         */
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
