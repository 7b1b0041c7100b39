/*
 * Shows a list of apps in a RecyclerView, one rv_list_item row per entry, with the app's name, an
 * icon loaded by Glide and an install button. A tap on the row or on the button calls openInMarket
 * with that app's package name. openInMarket tries a market: link first and falls back to the Play
 * Store web page.
 */
package app.ads2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.ralvidor.speedvpn.Data.AppList;
import com.ralvidor.speedvpn.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Rows are bound from this list by position, and getItemCount reports its size.
     */
    public List<AppList.DATum> apps;

    public AppListAdapter(Context context, List<AppList.DATum> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_list_item, viewGroup, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder comes from onCreateViewHolder, so the casts to AppViewHolder hold;
        // selecting the title lets it scroll if its layout sets a marquee.
        AppList.DATum app = apps.get(position);
        ((AppViewHolder) holder).title.setSelected(true);
        ((AppViewHolder) holder).title.setText(app.getName());

        // Load the app icon into the item's image view.
        String icon = app.getIcon();
        ImageView iconView = ((AppViewHolder) holder).icon;
        // Glide shows logo_no_ads until the icon URL loads, and into() replaces any earlier
        // request on a reused row's view.
        Glide.with(context).load(icon).placeholder(R.drawable.logo_no_ads).into(iconView);

        ( (AppViewHolder) holder).installButton.setOnClickListener(new InstallButtonClickListener(this, app));

        ( (AppViewHolder) holder).itemView.setOnClickListener(new MarketLinkClickListener(this, app));

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public Button installButton;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.rv_imageView);
            installButton = itemView.findViewById(R.id.btn_ins);
            title = itemView.findViewById(R.id.rv_textView);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }

    public void openInMarket(Context context, String appId) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
        }
    }

}
