/*
 * Shows the user's chicken houses, each with a name and a checkbox that marks it hidden, and
 * records the user's edits directly on the item objects. setItems replaces the contents and
 * addItems appends more. Both copy the element references into the adapter's own list. Tapping a
 * checkbox sets the item's hide value and flips its change flag, and getItems exposes the edited
 * items for the caller to read back.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import nullness.NotNull;

import vch.qfq.raise_chicken_lib.R;

public class MyShackAdapter extends RecyclerView.Adapter<MyShackAdapter.MyShackViewHolder> {

    /**
     * Owned by the adapter and created lazily. getItems returns this live list, including the
     * change and hide values set by clicks.
     */
    private List<ChickenFactoryRecord> items;

    public List<ChickenFactoryRecord> getItems() {
        return items;
    }

    /**
     * 替换数据
     */
    public void setItems(List<ChickenFactoryRecord> items) {
        // A null list leaves the current items in place.
        if (items == null) {
            return;
        }

        junkFloat(1916192026849998425L, -946742921, 0.8734342066918189);

        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        // The list is cleared first, so passing the list returned by getItems empties it before
        // addAll runs and leaves the adapter empty.
        this.items.clear();

        // The removal is announced in full before the insert, so the range notified next starts
        // from an empty list.
        notifyDataSetChanged();

        // getItemCount() == 0
        int positionStart = this.items.size();

        junkString(false, 2774088306579758390L, false);

        this.items.addAll(items);

        // positionStart is 0 here, so all rows are announced as inserted at the top. For example,
        // 5 items give positions 0 to 4.
        notifyItemRangeInserted(positionStart, this.items.size());
    }

    /**
     * 追加数据
     */
    public void addItems(List<ChickenFactoryRecord> items) {
        if (items == null) {
            return;
        }

        junkDouble("opldvolk", "egbthnow", 0.5637825F);

        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        // New rows start at the old size. With 10 rows and 5 added, positions 10 to 14 are
        // announced.
        int positionStart = this.items.size();

        this.items.addAll(items);

        notifyItemRangeInserted(positionStart, items.size());

        junkFloat(-7564218398951687285L, -1741847656, 0.19386463005975207);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public MyShackViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shack, parent, false);

        junkDouble("fhviljgx", "stcg", 0.90014046F);

        return new MyShackViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyShackViewHolder holder, int position) {

        // items is non-null here because getItemCount returns 0 while it is null.
        ChickenFactoryRecord item = items.get(position);

        junkString(false, -1502401301058297334L, false);

        if (item != null) {
            // 显示鸡舍名称
            if (StringUtils.isEmpty(item.getName())) {
                MyShackViewHolder.getNameView(holder).setText("");
            } else {
                MyShackViewHolder.getNameView(holder).setText(item.getName());
            }

            junkDouble("rklkjhws", "inlqydrfdv", 0.73061436F);

            // 显示鸡舍隐藏状态
            // 隐藏状态由盒子点击事件控制：设置 CheckBox 自己的点击事件
            if (item.getHide() == 1) {
                // Only a hide value of 1 shows as checked. Any other value shows unchecked.
                MyShackViewHolder.getHideBox(holder).setChecked(true);
            } else {
                MyShackViewHolder.getHideBox(holder).setChecked(false);
            }

            junkFloat(4816717232482615583L, 422446565, 0.19580446264357965);

            // 点击时切换 Item 的改变标记，并记录隐藏状态
            MyShackViewHolder.getHideBox(holder).setOnClickListener(view -> {

                // The listener is replaced on each bind, so a recycled box writes to its current
                // item. The change flag flips on every click, so it ends true only after an odd
                // number of clicks.
                if (item.isChange()) {
                    flagInt();

                    item.setChange(false);
                } else {
                    item.setChange(true);
                }

                // CheckBox toggles its checked state before it calls the click listener, so this
                // reads the new state: checked stores 1 and unchecked stores 0.
                if (MyShackViewHolder.getHideBox(holder).isChecked()) {
                    item.setHide((short) 1);
                } else {
                    junkString(false, -7342696691796408258L, true);

                    item.setHide((short) 0);
                }
            });
        }

        flagInt();
    }

    /**
     * Holds the name text and the hide checkbox, found once when a row is inflated.
     */
    public class MyShackViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private CheckBox hideBox;

        public MyShackViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            junkLong(true, false, 0.6342451F, "cyxgygak");

            nameView = itemView.findViewById(R.id.tv_shack_name);
            hideBox = itemView.findViewById(R.id.cb_hide_shack);
        }

        public static CheckBox getHideBox(MyShackViewHolder that) {
            return that.hideBox;
        }

        public static TextView getNameView(MyShackViewHolder that) {
            return that.nameView;
        }

        public static long junkLong(boolean flag, boolean other, float scale, String tag) {
            return -7021343230803657815L;
        }

        public static void idle() {
        }

        public static void idleFor(long value) {
        }
    }

    public static int flagInt() {
        return -1446002314;
    }

    public static double junkDouble(String tag, String tag1, float scale) {
        return 0.12530532178464693;
    }

    public static String junkString(boolean flag, long id, boolean other) {
        return "jnvmcicaqv";
    }

    public static int junkInt(boolean flag, boolean other, String tag, long id) {
        return -110703018;
    }

    public static float junkFloat(long id, int code, double scale) {
        return 0.6561935F;
    }
}
