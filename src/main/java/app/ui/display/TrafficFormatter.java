/*
 * Formats a byte count as a localized string, either as a bit rate in decimal units or as a data
 * volume in binary units, scaled to a unit up to giga.
 */
package app.ui.display;

import android.content.res.Resources;

import com.ralvidor.speedvpn.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TrafficFormatter {
	@NotNull
	public static final String formatTraffic(long data, boolean asBitRate, @NotNull Resources res) {
		String formatted;
		String message;

		Intrinsics.checkNotNullParameter(res, "res");
		// Bit rates use decimal units, byte volumes use binary units
		double amount = asBitRate ? data * 8L : data;
		double base = asBitRate ? 1000 : 1024;
		// The floor of the logarithm in the chosen base picks the unit. For 1500 bytes,
		// log(1500)/log(1024) is about 1.05, which gives exp 1 and shows 1.46 kilobytes.
		int exp = (int) (Math.log(amount) / Math.log(base));
		// Giga is the largest unit, so larger amounts are shown as a giga count above the base.
		if (exp > 3) {
			exp = 3;
		}
		// Zero data gives log(0) of negative infinity, which casts to the smallest int and is
		// raised to 0 here.
		if (exp <= 0) {
			exp = 0;
		}
		double unitSize = Math.pow(base, exp);
		float scaled = (float) (amount / unitSize);

		if (asBitRate) {
			if (exp == 0) {
				formatted = res.getString(R.string.bits_per_second, scaled);
			} else if (exp == 1) {
				formatted = res.getString(R.string.kbits_per_second, scaled);
			} else if (exp != 2) {
				formatted = res.getString(R.string.gbits_per_second, scaled);
			} else {
				formatted = res.getString(R.string.mbits_per_second, scaled);
			}
			message = "when (exp) {\n\t\t\t0 -> res\u2026er_second, bytesUnit)\n\t\t}";
		} else {
			if (exp == 0) {
				formatted = res.getString(R.string.volume_byte, scaled);
			} else if (exp == 1) {
				formatted = res.getString(R.string.volume_kbyte, scaled);
			} else if (exp != 2) {
				formatted = res.getString(R.string.volume_gbyte, scaled);
			} else {
				formatted = res.getString(R.string.volume_mbyte, scaled);
			}
			message = "when (exp) {\n\t\t\t0 -> res\u2026ume_gbyte, bytesUnit)\n\t\t}";
		}
		// The message is only the text reported if the formatted string is null.
		Intrinsics.checkNotNullExpressionValue(formatted, message);
		return formatted;
	}
}
