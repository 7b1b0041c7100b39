/*
 * Set on each row's itemView in AppListAdapter; a tap opens that row's app in the store through
 * the adapter's openInMarket, using the adapter's context.
 */
package app.ads2;

import android.view.View;

import com.ralvidor.speedvpn.Data.AppList;

public class MarketLinkClickListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    public final AppList.DATum app;


    public MarketLinkClickListener(AppListAdapter adapter, AppList.DATum app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        adapter.openInMarket(adapter.context, app.getPackageName());
    }

}
