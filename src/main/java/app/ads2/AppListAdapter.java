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

import b.d.a.h_2$a;

import com.ralvidor.speedvpn.Data.AppList;
import com.ralvidor.speedvpn.R;

import java.util.List;

/**
 * RecyclerView adapter for the app list. The apps list is used as given, not copied, so changes to
 * it need a notify call to show up.
 */
public class AppListAdapter extends RecyclerView.e_2 {
    public Context context;

    public List<AppList.DATum> apps;

    public AppListAdapter(Context context, List<AppList.DATum> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public RecyclerView.a0 e(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_list_item, viewGroup, false);
        return new AppViewHolder(view);
    }

    @Override
    public void d(RecyclerView.a0 holder, int i) {

        // Marking the title as selected is what lets a marquee ellipsize in the layout scroll long
        // names.
        AppList.DATum app = apps.get(i);
        ((AppViewHolder) holder).title.setSelected(true);
        ((AppViewHolder) holder).title.setText(app.getName());

        // Load the app icon into the item's image view.
        b.d.a.i_2 requestManager = b.d.a.b_2.d(context);
        String icon = app.getIcon();
        b.d.a.h_2 requestBuilder = (b.d.a.h_2) new b.d.a.h_2<>(requestManager.o, requestManager, Drawable.class, requestManager.p)
                .z(icon)
                .j(R.drawable.logo_no_ads);
        ImageView iconView = ((AppViewHolder) holder).icon;
        b.d.a.s.j_2.a();
        if (iconView == null) {
            throw new NullPointerException("Argument must not be null");
        }
        b.d.a.q.a requestOptions;
        optionsChosen: {
            noScaleTransform: {
                // A scale-type transform is added only when flag 2048 is clear in n, A is set, and
                // the view has a scale type. The builder is cloned so requestBuilder itself stays
                // unchanged.
                if (!b.d.a.q.a.f(requestBuilder.n, 2048) && requestBuilder.A && iconView.getScaleType() != null) {
                    b.d.a.q.a clonedOptions;
                    b.d.a.m.w.c.l_2 downsampleStrategy;
                    b.d.a.m.w.c.j_2 transformation;
                    // Cases 2 and 6 share one downsample strategy and transform. Cases 3 to 5
                    // share another. Any other scale type keeps requestBuilder's options as they
                    // are.
                    switch (h_2$a.$SwitchMap$android$widget$ImageView$ScaleType[iconView.getScaleType().ordinal()]) {
                        case 1:
                            requestOptions = requestBuilder.clone().g(b.d.a.m.w.c.l_2.c, new b.d.a.m.w.c.i_2());
                            break optionsChosen;
                        case 2:
                            clonedOptions = requestBuilder.clone();
                            downsampleStrategy = b.d.a.m.w.c.l_2.b_4;
                            transformation = new b.d.a.m.w.c.j_2();
                            break;
                        case 3:
                        case 4:
                        case 5:
                            requestOptions = requestBuilder.clone().g(b.d.a.m.w.c.l_2.a, new b.d.a.m.w.c.q());
                            requestOptions.L = true;
                            break optionsChosen;
                        case 6:
                            clonedOptions = requestBuilder.clone();
                            downsampleStrategy = b.d.a.m.w.c.l_2.b_4;
                            transformation = new b.d.a.m.w.c.j_2();
                            break;
                        default:
                            break noScaleTransform;
                    }
                    requestOptions = clonedOptions.g(downsampleStrategy, transformation);
                    requestOptions.L = true;
                    break optionsChosen;
                }
            }
            // Reached with the unmodified builder when no scale-type case applied.
            requestOptions = requestBuilder;
        }
        Class transcodeClass = requestBuilder.P;
        b.d.a.q.j.e_2 target;
        // Bitmap and Drawable transcode classes each get their own target. Any other class is
        // rejected with IllegalArgumentException.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new b.d.a.q.j.b_2(iconView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new b.d.a.q.j.d_2(iconView);
        }
        requestBuilder.y(target, null, requestOptions, b.d.a.s.e_2.a);

        ( (AppViewHolder) holder).installButton.setOnClickListener(new MarketLinkClickListener(this, app));

        ( (AppViewHolder) holder).o.setOnClickListener(new InstallButtonClickListener(this, app));

    }

    @Override
    public int a() {
        // The row count follows apps directly. A null list throws here.
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.a0 {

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
            // A market URI needs a store app. Without one, ActivityNotFoundException falls back to
            // the store's web page for the same id.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
        }
    }

}
