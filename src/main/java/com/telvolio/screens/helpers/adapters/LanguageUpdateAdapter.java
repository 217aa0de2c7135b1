/*
 * A RecyclerView adapter listing LanguageDataModel entries; each row shows the language icon and
 * title, with a tick or an empty box according to isSelected. Binding a selected row records its
 * position in selectedPosition. A tap on a row's checkbox passes the whole list, the tapped
 * position and that recorded position to the OnLanguageSelectedListener, which decides what
 * changes. The adapter never alters isSelected itself, so a new choice appears only after the
 * caller updates the list and the rows are rebound.
 */
package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.LanguageDataModel;
import com.telvolio.screens.helpers.widgets.CircularImageView;

import java.util.ArrayList;

public class LanguageUpdateAdapter extends RecyclerView.Adapter<LanguageUpdateAdapter.ViewHolder> {
    /**
     * The empty list from this initializer is always replaced by the constructor's list, which is
     * stored without copying.
     */
    private ArrayList<LanguageDataModel> languages = new ArrayList();
    private Context context;
    // stays 999 until a selected language has been bound
    private int selectedPosition = 999;
    private OnLanguageSelectedListener listener;

    public LanguageUpdateAdapter(Context context, ArrayList<LanguageDataModel> list, OnLanguageSelectedListener onLanguageSelectedListener) {

        this.context = context;
        this.languages = list;
        this.listener = onLanguageSelectedListener;
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        if (this.languages.get(viewHolder.getAdapterPosition()).isSelected()) {
            viewHolder.ivItemIcon.setImageDrawable(this.languages.get(viewHolder.getAdapterPosition()).getLanguageIcon());
            viewHolder.tvTitle.setText(this.languages.get(viewHolder.getAdapterPosition()).getLanguageTitle());
            viewHolder.ivCheckbox.setImageDrawable(AppUtils.tintDrawableDefault(context, R.drawable.png_tick_icon));
            // Only binding a selected row changes selectedPosition; binding unselected rows never
            // resets it, so it holds the most recently bound selected row.
            this.selectedPosition = viewHolder.getAdapterPosition();
            return;
        }
        viewHolder.ivItemIcon.setImageDrawable(this.languages.get(viewHolder.getAdapterPosition()).getLanguageIcon());
        viewHolder.tvTitle.setText(this.languages.get(viewHolder.getAdapterPosition()).getLanguageTitle());
        viewHolder.ivCheckbox.setImageDrawable(AppUtils.tintDrawableDefault(context, R.drawable.uncheck_signup));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_update_recyclerview_row, viewGroup, false));
    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(ArrayList<LanguageDataModel> languages, int position, int previousPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCheckbox)
        ImageView ivCheckbox;

        @BindView(R.id.ivItemIcon)
        CircularImageView ivItemIcon;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.ivCheckbox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
                    // previousPosition is 999 when no selected row has been bound yet, so the
                    // listener must range-check it before using it as an index.
                    listener.onLanguageSelected(languages, getLayoutPosition(), selectedPosition);
                }
            });
        }
    }
}
