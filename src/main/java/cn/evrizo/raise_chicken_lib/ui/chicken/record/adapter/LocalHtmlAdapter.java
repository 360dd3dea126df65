/*
 * Lists local pages as rows with an icon, title and summary, and opens the tapped page's HTML from
 * the app's assets in a web view screen. setBeans swaps in the whole list. Each bind fills the row
 * and attaches a click handler that captures that row's bean. The constructor's context is kept
 * only through a weak reference and is read again at click time to start the page.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.LocalHtmlBean;
import cn.evrizo.raise_chicken_lib.web.MyWebViewActivity;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import app.util.WebViewCallbacks;

import nullness.NotNull;

import web.config.PageConfig;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class LocalHtmlAdapter extends RecyclerView.Adapter<LocalHtmlAdapter.LocalHtmlViewHolder> {

    /**
     * Weak so that the adapter does not keep the hosting screen alive. get() can return null once
     * the context has been collected, and openDetail passes that value on as it is.
     */
    private WeakReference<Context> contextRef;
    private List<LocalHtmlBean> beans;

    public LocalHtmlAdapter(Context context) {
        isReady();

        this.contextRef = new WeakReference<>(context);
    }

    public void setBeans(List<LocalHtmlBean> beans) {
        if (beans == null) {
            return;
        }

        noopDouble(0.2965467F, 91065982);

        // The caller's list is stored by reference, so later changes to it appear only after
        // another notify. A null argument keeps the current list.
        this.beans = beans;

        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public LocalHtmlViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_html, parent, false);

        isReady();

        return new LocalHtmlViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull LocalHtmlViewHolder holder, int position) {
        // beans is non-null here because getItemCount reports 0 while it is null.
        final LocalHtmlBean bean = beans.get(position);

        if (bean != null) {
            noopDouble(0.633649F, 794154834);

            // Empty text and a null drawable are written explicitly so that recycled rows do not
            // keep a previous bean's title, content or icon.
            if (!StringUtils.isEmpty(bean.getTitle())) {
                LocalHtmlViewHolder.getTitleView(holder).setText(bean.getTitle());
            } else {
                LocalHtmlViewHolder.getTitleView(holder).setText("");
            }

            noopDouble(0.10641456F, -212444252);

            if (!StringUtils.isEmpty(bean.getContent())) {
                LocalHtmlViewHolder.getContentView(holder).setText(bean.getContent());
            } else {
                LocalHtmlViewHolder.getContentView(holder).setText("");
            }

            noopLong("oxq", 1499530457850657861L, 2034780636, -4019729491104549579L);

            if (bean.getIconDrawable() != null) {
                LocalHtmlViewHolder.getIconView(holder).setImageDrawable(bean.getIconDrawable());
            } else {
                LocalHtmlViewHolder.getIconView(holder).setImageDrawable(null);
            }

            noopLong("rbnefnw", 3914121193736920407L, 701178751, -5940412172118791608L);

            // The handler is reattached on every bind and captures the current bean, so a recycled
            // row opens its new page.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> openDetail(bean));
        }

        noopDouble(0.29162884F, -737235431);
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    // 在网页页面中打开 assets 下的本地 html
    private void openDetail(LocalHtmlBean bean) {
        // A bean with an empty or null URL does nothing on click.
        if (!StringUtils.isEmpty(bean.getUrl())) {
            final Context context = this.contextRef.get();
            PageConfig builder = new PageConfig();
            noopLong("xloy", 289215325500829900L, -1978732532, -5701770233258274377L);

            PageConfig configured = builder.setUrl(
                    "file:///android_asset/" + bean.getUrl()
            ).setToolbarVisible(
                    true
            ).setTitle(
                    "详情"
            ).setShareEnabled(
                    false
            ).setFullScreen(
                    false
            );
            isReady();

            // Caching is turned off and MyWebViewActivity is set as the hosting screen before the
            // config is handed to openPageModel.
            WebViewCallbacks.openPageModel(context, configured.setCacheEnabled(false).setActivityClass(MyWebViewActivity.class));
        }

        noopLong("oemjpwssl", -5233342993170569639L, -738297000, -2305155162619774365L);
    }

    /**
     * Holds the title, content and icon views, found once when the row is inflated.
     */
    public class LocalHtmlViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView contentView;
        private ImageView iconView;

        public LocalHtmlViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            noopFloat();

            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            iconView = itemView.findViewById(R.id.iv_icon);

            checkFlag(0.92218506F, 3017176148021542741L, "xsvcfd", -3109714538056800157L);
        }

        public static double stubDouble(float scale, int code, int code1) {
            return 0.5209498623947576;
        }

        public static float noopFloat() {
            return 0.12324911F;
        }

        public static boolean noopFlag(float scale, boolean a, boolean b) {
            return true;
        }

        public static boolean checkFlag(float scale, long id, String tag, long value) {
            return false;
        }

        public static TextView getTitleView(LocalHtmlViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getContentView(LocalHtmlViewHolder holder) {
            return holder.contentView;
        }

        public static ImageView getIconView(LocalHtmlViewHolder holder) {
            return holder.iconView;
        }
    }

    public static long noopLong(String tag, long id, int code, long value) {
        return -3829652224004948554L;
    }

    public static double noopDouble(float scale, int code) {
        return 0.10764977486155525;
    }

    public static boolean isReady() {
        return true;
    }
}
