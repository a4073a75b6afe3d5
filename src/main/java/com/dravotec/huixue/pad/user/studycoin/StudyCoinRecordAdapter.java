/*
 * Binds study coin records to rows of a quick adapter list. Each row shows the record's creation
 * time as a formatted timestamp and its coin amount with a leading plus sign.
 */
package com.dravotec.huixue.pad.user.studycoin;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.dravotec.huixue.library.data.channel.api.entities.respond.StudyCoinRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.ids.LayoutRes2;
import app.ui.ids.ViewIds;

import java.text.SimpleDateFormat;

public final class StudyCoinRecordAdapter extends BaseQuickAdapter<StudyCoinRecord, BaseViewHolder> {
    @SuppressLint({"SimpleDateFormat"})
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    @SuppressLint({"SetTextI18n"})
    public void convert(BaseViewHolder baseViewHolder, StudyCoinRecord studyCoinRecord) {
        View view = baseViewHolder.getView(ViewIds.timeTv);
        ((TextView) view).setText(this.dateFormat.format(Long.valueOf(studyCoinRecord.getCreateTime())));
        // A record with 5 study coins renders as "+5学币"; the plus sign is always added, whatever
        // the sign of the value.
        view = baseViewHolder.getView(ViewIds.numTv);
        ((TextView) view).setText(new StringBuilder().append('+').append(studyCoinRecord.getStudyCoins()).append("学币").toString());
    }

    /**
     * Passes the row layout to the base adapter, which inflates it for every item.
     */
    public StudyCoinRecordAdapter() {
        super(LayoutRes2.item_study_coin_record);
    }
}
