// Stand-in for the app's backend, written for tests and the start command; not the real server.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** A plain 256 px placeholder tile showing its z/x/y, drawn by hand (no AWT) and encoded as PNG. */
final class TilePng {
    private static final int SIZE = 256, SCALE = 4;
    /** 5x7 glyphs, one 5-bit row each, top to bottom. */
    private static final Map<Character, int[]> GLYPHS = Map.ofEntries(
            Map.entry('0', new int[] {14, 17, 19, 21, 25, 17, 14}), Map.entry('1', new int[] {4, 12, 4, 4, 4, 4, 14}),
            Map.entry('2', new int[] {14, 17, 1, 2, 4, 8, 31}), Map.entry('3', new int[] {31, 2, 4, 2, 1, 17, 14}),
            Map.entry('4', new int[] {2, 6, 10, 18, 31, 2, 2}), Map.entry('5', new int[] {31, 16, 30, 1, 1, 17, 14}),
            Map.entry('6', new int[] {6, 8, 16, 30, 17, 17, 14}), Map.entry('7', new int[] {31, 1, 2, 4, 8, 8, 8}),
            Map.entry('8', new int[] {14, 17, 17, 14, 17, 17, 14}), Map.entry('9', new int[] {14, 17, 17, 15, 1, 2, 12}),
            Map.entry('z', new int[] {0, 0, 31, 2, 4, 8, 31}), Map.entry('x', new int[] {0, 0, 17, 10, 4, 10, 17}),
            Map.entry('y', new int[] {0, 0, 17, 17, 15, 1, 14}), Map.entry('=', new int[] {0, 0, 31, 0, 31, 0, 0}));

    private TilePng() {}

    static byte[] render(String layer, int z, int x, int y) {
        byte[] rgb = new byte[SIZE * SIZE * 3];
        int hue = layer.hashCode();
        int[] bg = {200 + (hue & 31), 200 + ((hue >> 5) & 31), 200 + ((hue >> 10) & 31)};
        for (int py = 0; py < SIZE; py++) {
            for (int px = 0; px < SIZE; px++) {
                boolean edge = px == 0 || py == 0 || px == SIZE - 1 || py == SIZE - 1;
                int i = (py * SIZE + px) * 3;
                for (int c = 0; c < 3; c++) rgb[i + c] = (byte) (edge ? 96 : bg[c]);
            }
        }
        String[] lines = {"z=" + z, "x=" + x, "y=" + y};
        for (int l = 0; l < lines.length; l++) {
            int top = 70 + l * 9 * SCALE, left = 40;
            for (char ch : lines[l].toCharArray()) {
                int[] glyph = GLYPHS.get(ch);
                for (int row = 0; row < 7; row++) {
                    for (int col = 0; col < 5; col++) {
                        if ((glyph[row] >> (4 - col) & 1) == 0) continue;
                        for (int dy = 0; dy < SCALE; dy++) {
                            for (int dx = 0; dx < SCALE; dx++) {
                                int px = left + col * SCALE + dx, py = top + row * SCALE + dy;
                                if (px < SIZE && py < SIZE) java.util.Arrays.fill(rgb, (py * SIZE + px) * 3, (py * SIZE + px) * 3 + 3, (byte) 40);
                            }
                        }
                    }
                }
                left += 6 * SCALE;
            }
        }
        return encode(rgb);
    }

    private static byte[] encode(byte[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                for (int row = 0; row < SIZE; row++) {
                    deflate.write(0); // filter: none
                    deflate.write(rgb, row * SIZE * 3, SIZE * 3);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(SIZE);
            h.writeInt(SIZE);
            h.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
