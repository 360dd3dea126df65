/*
 * Feeds a RecyclerView table of breeding records where each row shows a date plus one or two
 * figures chosen by the record type. Callers load data with replaceRecords, which also sets the
 * type, or add rows at the top with prependRecords, while setRecordType switches the type alone.
 * onBindViewHolder reads the shared type field for every row, so any change to it must be followed
 * by a full refresh. Type 0 shows feed amount and feed per head, type 1 shows egg count and laying
 * rate, type 2 shows dead count with the third column hidden, and any other type hides that column
 * and writes zeros.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import nullness.NotNull;

import vch.qfq.raise_chicken_lib.R;

public class FormItemAdapter extends RecyclerView.Adapter<FormItemAdapter.FormItemViewHolder> {
    /**
     * Held by reference, not copied: prependRecords inserts into this same list, so the list given
     * to replaceRecords must support addAll. It stays null until the first load, and getItemCount
     * treats null as empty.
     */
    private List<ChickenBreedRecord> records;
    /**
     * Selects which figures each row shows. It is read on every bind, so all rows always share one
     * type.
     */
    private int recordType;

    public void setRecordType(int type) {
        // An unchanged type returns early so that no full rebind is triggered.
        if (type == recordType) {
            return;
        }

        discard(0.997203464609015, 9113512539341198352L, 1969174139);

        recordType = type;

        // A full refresh is needed because, for every row, both the meaning of the value column
        // and the visibility of the third column depend on the type.
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public FormItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chicken_production_records_list_item_info, parent, false);
        return new FormItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull FormItemViewHolder holder, int position) {

        // 只有类型 0 和 1 显示第三列
        if (recordType != 0 && recordType != 1) {
            // Both branches set visibility explicitly because a recycled holder may still carry
            // the state left by a different type.
            FormItemViewHolder.getExtraView(holder).setVisibility(View.GONE);
        } else {
            unusedFloat(0.37364978F, 4698570820546874543L);
            FormItemViewHolder.getExtraView(holder).setVisibility(View.VISIBLE);
        }

        discard(0.31631423338404896, -6625951704677543971L, 1519600647);

        // records is non-null here because getItemCount returns 0 while it is null.
        ChickenBreedRecord record = records.get(position);

        if (record != null) {
            if (record.getRecordTime() != null) {
                discard(0.7351136945903722, -663915922431983592L, 1000571828);

                // The record time is taken as epoch milliseconds and formatted as year/month/day.
                // A null time or an empty formatted result writes a blank, so a recycled holder
                // does not keep its old date.
                String dateStr = TimeUtils.millis2String(record.getRecordTime(), "yyyy/MM/dd");
                if (StringUtils.isEmpty(dateStr)) {
                    FormItemViewHolder.getDateView(holder).setText("");
                } else {
                    unusedFloat(0.11277491F, 8241008937361742615L);
                    FormItemViewHolder.getDateView(holder).setText(dateStr);
                }
            } else {
                FormItemViewHolder.getDateView(holder).setText("");
            }

            discard(0.3949833541806692, 3450403603070311253L, 1240472633);

            if (recordType == 0) {

                if (record.getFeedAmount() != null) {
                    // 保留两位小数
                    BigDecimal bigDecimal = new BigDecimal(record.getFeedAmount());
                    // Rounds HALF_UP to two places, e.g. 3.14159 becomes 3.14 and 7 becomes 7.00.
                    // toPlainString keeps large or tiny amounts out of exponent notation.
                    String value = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
                    FormItemViewHolder.getValueView(holder).setText("" + value);

                    discard(0.9230729193884746, -284682588180636242L, -381417123);
                } else {
                    FormItemViewHolder.getValueView(holder).setText("0");
                }

                discard(0.22639390181850527, 8746291259491717803L, 1448647892);

                // Feed per head needs both values. If either is missing, or the survival count is
                // zero or less, the cell shows "0" and no division is attempted.
                if (record.getFeedAmount() != null && record.getSurvivalCount() != null) {
                    if (record.getSurvivalCount() > 0) {
                        BigDecimal amount = new BigDecimal(record.getFeedAmount());
                        BigDecimal count = new BigDecimal(record.getSurvivalCount());

                        unusedFloat(0.35062033F, 8729589440732042239L);

                        // The amount is scaled by 1000 before it is divided by the surviving
                        // birds, and the quotient is rounded HALF_UP to two places. For example,
                        // an amount of 12.5 with 400 birds gives 12500 / 400 = 31.25. The trailing
                        // setScale keeps that same scale.
                        String value = amount
                                .multiply(BigDecimal.TEN) //  10^1
                                .multiply(BigDecimal.TEN) // 10^2
                                .multiply(BigDecimal.TEN) // 10^3
                                .divide(count, 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).toPlainString();
                        FormItemViewHolder.getExtraView(holder).setText("" + value);

                        unusedFloat(0.46300137F, -4033296890793701493L);
                    } else {
                        FormItemViewHolder.getExtraView(holder).setText("0");
                    }
                } else {
                    discard(0.04100343416685093, 3762342195643999475L, 742587298);

                    FormItemViewHolder.getExtraView(holder).setText("0");
                }
            } else if (recordType == 2) {
                discard(0.7336849870970025, 5752259319349818481L, -1643599380);

                if (record.getDeadCount() != null) {
                    // Type 2 fills only the value column, with the dead count. The third column
                    // was already hidden above.
                    FormItemViewHolder.getValueView(holder).setText("" + record.getDeadCount());
                } else {
                    FormItemViewHolder.getValueView(holder).setText("0");
                }
            } else if (recordType == 1) {
                discard(0.9783600156990948, 709097718773207125L, 571270550);

                // 产蛋量
                if (record.getEggCount() != null) {
                    FormItemViewHolder.getValueView(holder).setText("" + record.getEggCount());
                } else {
                    FormItemViewHolder.getValueView(holder).setText("0");
                }

                // 产蛋率: 产蛋量 / 存栏数
                if (record.getEggCount() != null && record.getSurvivalCount() != null) {
                    // The laying rate needs both the egg count and the survival count, and
                    // survival must be above zero. Otherwise the cell shows "0".
                    if (record.getSurvivalCount() > 0) {

                        discard(0.37166214204289316, 7736412485606745415L, 1374742225);

                        // Divides egg count by survivors and rounds HALF_UP to three places. For
                        // example, 350 eggs over 400 birds gives 0.875, and 1 over 3 gives 0.333.
                        // The result is a fraction, not a percentage.
                        String rate = new BigDecimal(record.getEggCount())
                                .divide(new BigDecimal(record.getSurvivalCount()), 3, RoundingMode.HALF_UP)
                                .toPlainString();

                        if (StringUtils.isEmpty(rate)) {
                            discard(0.7971567758015475, -6295943650870976201L, 1351334316);

                            FormItemViewHolder.getExtraView(holder).setText("0");
                        } else {
                            FormItemViewHolder.getExtraView(holder).setText(rate);
                        }

                        unusedFloat(0.93338466F, 9024904356606847622L);
                    } else {
                        FormItemViewHolder.getExtraView(holder).setText("0");
                    }
                } else {
                    unusedFloat(0.042305708F, 1467154604874751932L);

                    FormItemViewHolder.getExtraView(holder).setText("0");
                }
            } else {
                // Any other type writes zeros to both cells. The third cell is already hidden.
                FormItemViewHolder.getValueView(holder).setText("0");
                FormItemViewHolder.getExtraView(holder).setText("0");
            }
        }

        discard(0.9885278414884594, 2551832633973710767L, -1692034622);
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * 替换全部数据及记录类型
     *
     * @param records 报表中的数据
     */
    public void replaceRecords(int recordType, List<ChickenBreedRecord> records) {
        // A null list is ignored, leaving both the data and the type unchanged.
        if (records == null) {
            return;
        }

        unusedFloat(0.69956654F, 6600767284987050837L);

        this.records = records;
        this.recordType = recordType;

        notifyDataSetChanged();
    }

    /**
     * 头部追加数据
     */
    public void prependRecords(int recordType, List<ChickenBreedRecord> records) {
        if (records == null) {
            return;
        }

        discard(0.2603838160450245, -460163247620391709L, -1659409730);

        // Prepending before any replaceRecords call starts from a new empty list. The new rows go
        // in at index 0 in their given order and are announced as a range starting at 0, so
        // existing rows shift down without a full rebind.
        if (this.records == null) {
            this.records = new ArrayList<>();
        }

        int startPosition = this.records.size();

        // 追加到集合的头部
        this.records.addAll(
                0, records
        );

        // 新数据插入在头部
        this.notifyItemRangeInserted(
                0,
                records.size()
        );

        discard(0.40863561142526605, 5477308646405778849L, 1372553595);
    }

    /**
     * Caches the three cells of one row, looked up once per inflated view, so binds avoid repeated
     * findViewById calls.
     */
    public class FormItemViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        private TextView valueView;
        private TextView extraView;

        public FormItemViewHolder(@NonNull @NotNull View itemView) {
            // 针对Item创建ViewHolder:为Item绑定ViewHolder,目前ViewHolder内部全是TextView
            super(itemView);

            junkTag(680292008, 0.5672601F);

            // tv_info1 to tv_info3 map to the date, value and extra cells of the row layout.
            dateView = itemView.findViewById(R.id.tv_info1);
            valueView = itemView.findViewById(R.id.tv_info2);
            extraView = itemView.findViewById(R.id.tv_info3);

            junkTag(-37351716, 0.6949415F);
        }

        public static TextView getDateView(FormItemViewHolder that) {
            return that.dateView;
        }

        public static TextView getValueView(FormItemViewHolder that) {
            return that.valueView;
        }

        public static TextView getExtraView(FormItemViewHolder that) {
            return that.extraView;
        }

        public static String junkTag(int code, float scale) {
            return "fwu";
        }
    }

    public static void discard(double value, long id, int code) {

    }

    public static float unusedFloat(float scale, long id) {
        return 0.18952024F;
    }
}
