/*
 * Orders AppModel items by name without regard to case; instance is one shared, stateless
 * comparator.
 */
package app.main;

import com.ralvidor.speedvpn.models.AppModel;

import java.util.Comparator;

public final class AppNameComparator<T> implements Comparator<T> {
    public static final AppNameComparator instance = new AppNameComparator();

    @Override // java.util.Comparator
    public int compare(T p1, T p2) {
        return ((AppModel) p1).getName().compareToIgnoreCase(((AppModel) p2).getName());
    }
}
