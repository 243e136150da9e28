/*
 * Supplies the charset used to turn strings into bytes, resolving its name once during class
 * initialization by decoding a string from a static table. The static block fills the table fields
 * through initValues, builds decode arguments from constants combined with Android framework
 * calls, decodes, and looks the name up with Charset.forName.
 */
package app.tango.protection;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.internal.DecoderState;

import java.nio.charset.Charset;

public final class Encoding {
	private static int state;
	public static int lengthOffset;
	public static int charBase;
	public static byte[] data;
	public static int dataOffset;
	public static short[] wideData;
	public static final Charset charset;
	private static int counter;

	static {
		counter = 1;
		// Must run before decode, which reads lengthOffset, data, charBase and dataOffset.
		initValues();
		int lengthKey = -116 - View.MeasureSpec.makeMeasureSpec(0, 0);
		byte xorKey = (byte) (-33 - (ViewConfiguration.getScrollBarSize() >> 8));
		int firstChar = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 338686091;
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		short shift = (short) (-121 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
		int start = 268544637 - ExpandableListView.getPackedPositionChild(0L);
		Object[] decoded = new Object[1];
		decode(lengthKey, xorKey, firstChar, shift, start, decoded);
		// Charset.forName throws for an unsupported name, which would make class initialization
		// fail.
		charset = Charset.forName(((String) decoded[0]).intern());
		int step = state + 93;
		counter = step % 128;
		int parity = step % 2;
	}

	// Decodes a string from the data table, walking it backwards from the start index.
	private static void decode(int lengthKey, byte xorKey, int firstChar, short shift, int start, Object[] out) {
		String str;
		// DecoderState fields are static scratch space, so the lock keeps concurrent decodes from
		// mixing positions and characters.
		synchronized (DecoderState.lock) {
			StringBuilder sb = new StringBuilder();
			int offset = lengthOffset;
			int i = lengthKey + offset;
			// A computed length of -1 means the real length is read from the table at dataOffset +
			// start.
			boolean zero = i == -1;
			if (zero) {
				byte[] table = data;
				if (table != null)
					i = (byte) (table[dataOffset + start] + offset);
				else
					i = (short) (wideData[dataOffset + start] + offset);
			}
			// A length of zero or less yields an empty string.
			if (i > 0) {
				DecoderState.position = start + i - 2
						+ dataOffset
						+ (zero ? 1 : 0);
				sb.append(DecoderState.current = (char) (firstChar + charBase));
				DecoderState.previous = DecoderState.current;
				DecoderState.count = 1;
				while (DecoderState.count < i) {
					byte[] table = data;
					if (table != null) {
						byte raw = table[DecoderState.position--];
						// Each character is the previous one plus the table entry after adding
						// shift and XORing with xorKey; position counts down, so the table is read
						// backwards.
						DecoderState.current = (char) (DecoderState.previous + ((byte) (raw + shift) ^ xorKey));
					} else {
						short raw = wideData[DecoderState.position--];
						DecoderState.current = (char) (DecoderState.previous + ((short) (raw + shift) ^ xorKey));
					}
					sb.append(DecoderState.current);
					DecoderState.previous = DecoderState.current;
					DecoderState.count++;
				}
			}
			str = sb.toString();
		}
		out[0] = str;
	}

	static void initValues() {
		lengthOffset = 121;
		data = new byte[]{77, -79, -90, -103, 0};
		charBase = -338686006;
		dataOffset = -268544638;
	}
}
