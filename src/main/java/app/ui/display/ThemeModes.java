/*
 * Maps each theme-mode key to the string resource id of its label. The linked map keeps insertion
 * order, so iterating it yields default, dark, then light.
 */
package app.ui.display;

import com.ralvidor.speedvpn.R;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ThemeModes {
	@NotNull
	public static final LinkedHashMap<String, Integer> labels = MapsKt.linkedMapOf(new Pair[]{
			new Pair<>("default", Integer.valueOf(R.string.default_mode)),
			new Pair<>("dark", Integer.valueOf(R.string.dark)),
			new Pair<>("light", Integer.valueOf(R.string.light))});

	@NotNull
	public static final ThemeModes INSTANCE = new ThemeModes();

	/**
	 * Returns the same map instance that the public field holds, not a copy.
	 */
	public static LinkedHashMap<String, Integer> getLabels() {
		return labels;
	}
}
