package app.ads2;

import android.view.View;

import com.ralvidor.speedvpn.Data.AppList;

/**
 * Set on installButton in AppListAdapter. It opens the same store page as MarketLinkClickListener.
 */
public class InstallButtonClickListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    public final AppList.DATum app;


    public InstallButtonClickListener(AppListAdapter adapter, AppList.DATum app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        adapter.openInMarket(adapter.context, app.getPackageName());
    }
}
