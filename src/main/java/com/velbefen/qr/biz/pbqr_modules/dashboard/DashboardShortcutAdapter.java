/*
 * Lays out dashboard shortcuts as icon-and-label items and turns taps into navigation requests.
 * The adapter itself is every item's click listener. Each bind stores the position as the view's
 * tag, and onClick reads it back to find the shortcut and passes its navigation link to the
 * ShortcutListener. A link of 0 is ignored.
 */
package com.velbefen.qr.biz.pbqr_modules.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.release.R;

import java.util.ArrayList;

public class DashboardShortcutAdapter extends RecyclerView.Adapter<DashboardShortcutAdapter.ViewHolder> implements View.OnClickListener {
    public final ArrayList<DashboardShortcuts> shortcuts;
    public final ShortcutListener shortcutListener;

    public DashboardShortcutAdapter(ArrayList<DashboardShortcuts> shortcuts, Context context, ShortcutListener shortcutListener){
        this.shortcuts = shortcuts;
        this.shortcutListener = shortcutListener;
    }

    @NonNull
    @Override
    public DashboardShortcutAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_items_layout, parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull DashboardShortcutAdapter.ViewHolder holder, int position) {
        holder.icon.setImageDrawable(shortcuts.get(position).getIcon());
        holder.iconName.setText(shortcuts.get(position).getIconName());
        // The label shrinks from 16 down to 4 in steps of 2; unit 2 is TypedValue.COMPLEX_UNIT_SP,
        // so these sizes are in sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.iconName, 4, 16, 2, 2);
        // Refreshed on every bind because recycled views carry an older position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return shortcuts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View view) {
        // The tag is only ever set to an Integer in onBindViewHolder, so this cast holds.
        int position = (Integer) view.getTag();
        DashboardShortcuts localShortcuts = shortcuts.get(position);
        // Zero means the shortcut has no destination, so nothing is sent to the listener.
        if(localShortcuts.getNavigationLink() != 0) shortcutListener.onShortcutTapped(localShortcuts.getNavigationLink());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public AppCompatTextView iconName;
        public AppCompatImageView icon;
        public ViewHolder(View itemView){
            super(itemView);
            icon = itemView.findViewById(androidx.media.R.id.icon);
            iconName = itemView.findViewById(R.id.iconName);
        }
    }

    public interface ShortcutListener {
        void onShortcutTapped(int navigationLink);
    }
}
