package app.ui.display;

import android.content.res.Resources;

import com.ralvidor.speedvpn.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TrafficFormatter {
	@NotNull
	public static final String formatTraffic(long data, boolean divideByEight, @NotNull Resources res) {
		String string;
		String message;

		Intrinsics.checkNotNullParameter(res, "res");
		// Bit rates use decimal units, byte volumes use binary units
		double bytes = divideByEight ? data * 8L : data;
		double base = divideByEight ? 1000 : 1024;
		// Zero gives a log of -Infinity, which the int cast turns into Integer.MIN_VALUE; the
		// clamp below makes it 0.
		int exp = (int) (Math.log(bytes) / Math.log(base));
		// Units stop at giga, so larger values stay in G with a bigger number.
		if (exp > 3) {
			exp = 3;
		}
		if (exp <= 0) {
			exp = 0;
		}
		double pow2 = Math.pow(base, (double) exp);
		Double.isNaN(bytes);
		Double.isNaN(bytes);
		Double.isNaN(bytes);
		// Example: 1536 bytes with base 1024 gives exp 1 and 1.5 in the kilo unit.
		float byteTraffic = (float) (bytes / pow2);

		if (divideByEight) {
			if (exp == 0) {
				string = res.getString(R.string.bits_per_second, byteTraffic);
			} else if (exp == 1) {
				string = res.getString(R.string.kbits_per_second, byteTraffic);
			} else if (exp != 2) {
				string = res.getString(R.string.gbits_per_second, byteTraffic);
			} else {
				string = res.getString(R.string.mbits_per_second, byteTraffic);
			}
			message = "when (exp) {\n\t\t\t0 -> res\u2026er_second, bytesUnit)\n\t\t}";
		} else {
			if (exp == 0) {
				string = res.getString(R.string.volume_byte, byteTraffic);
			} else if (exp == 1) {
				string = res.getString(R.string.volume_kbyte, byteTraffic);
			} else if (exp != 2) {
				string = res.getString(R.string.volume_gbyte, byteTraffic);
			} else {
				string = res.getString(R.string.volume_mbyte, byteTraffic);
			}
			message = "when (exp) {\n\t\t\t0 -> res\u2026ume_gbyte, bytesUnit)\n\t\t}";
		}
		// The message is used only as the failure text of this check.
		Intrinsics.checkNotNullExpressionValue(string, message);
		return string;
	}
}
