/*
 * Binds a list of settings rows into one shared row layout, choosing which child views show from
 * each item's feature name. Each bind compares the name, ignoring case, with four fixed table
 * strings in separate checks. A row whose name matches none of them keeps whatever text and
 * visibility its recycled holder had before. The toggle row sets its checked state and thumb tint
 * from the quick-login value on the global singleton's devices, then gives the switch a
 * ThemeSwitchListener built from this adapter and the holder. Tappable rows and the logout button
 * get an ActionClickListener2 and carry their position as the view's tag. The two callback
 * interfaces are kept in public fields set by their setters, and the adapter itself never calls
 * them.
 */
package com.velbefen.qr.biz.pbqr_settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import java.util.ArrayList;

import unnamed.ThemeSwitchListener;
import unnamed.ActionClickListener2;

import stringres.StringTable;

public class FragmentSettingsItemAdapter extends RecyclerView.Adapter<FragmentSettingsItemAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the row count and every bind read the caller's list
     * directly.
     */
    public final ArrayList<FragmentSettingsItem> features;
    /**
     * Used to resolve the thumb tint colour lists and the arrow drawable.
     */
    public final Context context;
    public OnTapFeatureListener onTapFeatureListener;
    public ToggleSwitchListener toggleSwitchListener;

    public FragmentSettingsItemAdapter(ArrayList<FragmentSettingsItem> features, Context context) {
        this.features = features;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.features.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, which reports a single view type, so every row is inflated
        // from the same layout and rows differ only in which children are shown.
        return super.getItemViewType(position);
    }

    public void setOnTapFeatureListener(OnTapFeatureListener onTapFeatureListener) { this.onTapFeatureListener = onTapFeatureListener; }

    public void setToggleSwitchListener(ToggleSwitchListener toggleSwitchListener) { this.toggleSwitchListener = toggleSwitchListener; }

    /**
     * Looks up the row's child views once per holder rather than on every bind; the label, switch
     * and icon sit in the item layout, and the logout layout and its button form a separate block.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public AppCompatTextView label;
        public SwitchCompat toggleSwitch;
        public AppCompatImageView icon;
        public RelativeLayout logoutLayout;
        public AppCompatButton logoutButton;

        public ViewHolder(@NonNull View view) {
            super(view);

            layout = view.findViewById(R.id.item_layout);
            label = view.findViewById(R.id.item_label);
            toggleSwitch = view.findViewById(R.id.item_switch);
            icon = view.findViewById(R.id.item_imageview);

            logoutLayout = view.findViewById(R.id.item_logout_layout);
            logoutButton = view.findViewById(R.id.logout_btn);
        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull FragmentSettingsItemAdapter.ViewHolder holder, int position) {

        // Toggle row: the position goes on the layout's tag, label and switch are shown, and the
        // icon and logout block are hidden.
        if (features.get(position).getFeatureName().equalsIgnoreCase(StringTable.get(3194))) {
            holder.layout.setTag(position);
            holder.layout.setVisibility(View.VISIBLE);
            holder.label.setText(StringTable.get(3194));
            holder.label.setVisibility(View.VISIBLE);
            holder.toggleSwitch.setVisibility(View.VISIBLE);

            // The previous bind's listener must not take the redraw below for a tap.
            holder.toggleSwitch.setOnCheckedChangeListener(null);
            // When the devices' quick-login value equals this table string, the switch is
            // unchecked with the translucent white thumb; any other value checks it and uses the
            // theme red thumb.
            if (GlobalSingleton.getInstance().getDevices().getQuickLogin().equals(StringTable.get(3195))) {
                holder.toggleSwitch.setChecked(Boolean.FALSE);
                holder.toggleSwitch.setThumbTintList(ContextCompat.getColorStateList(context, R.color.whiteTransparent));
            } else {
                holder.toggleSwitch.setChecked(Boolean.TRUE);
                holder.toggleSwitch.setThumbTintList(ContextCompat.getColorStateList(context, R.color.theme_red_pbqr));
            }

            // Reattached only after the state above is set; it receives this adapter and the
            // holder, not the position.
            holder.toggleSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this, holder));

            holder.icon.setVisibility(View.GONE);
            holder.logoutLayout.setVisibility(View.GONE);
        }


        // Navigation row: label plus a right arrow icon and no switch, with the whole layout as
        // the click target.
        if (features.get(position).getFeatureName().equalsIgnoreCase(StringTable.get(3196))) {
            holder.layout.setVisibility(View.VISIBLE);

            attachClickListener(holder.layout);

            holder.label.setText(StringTable.get(3196));
            holder.label.setVisibility(View.VISIBLE);
            holder.toggleSwitch.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_next_light, null));
            holder.logoutLayout.setVisibility(View.GONE);
            holder.layout.setTag(position);

            attachClickListener(holder.layout);
        }


        // Logout row: only the logout block is shown, and the tag and click listener go on its
        // button instead of on the row layout; the label text is left as it was because the label
        // is hidden.
        if (features.get(position).getFeatureName().equalsIgnoreCase(StringTable.get(3197))) {
            holder.layout.setVisibility(View.VISIBLE);
            holder.label.setVisibility(View.GONE);
            holder.toggleSwitch.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.logoutLayout.setVisibility(View.VISIBLE);
            holder.logoutButton.setTag(position);

            attachClickListener(holder.logoutButton);
        }

        // Second switch row: same visibility as the toggle row, but its checked state and change
        // listener are not set here.
        if (features.get(position).getFeatureName().equalsIgnoreCase(StringTable.get(3198))) {
            holder.layout.setTag(position);
            holder.layout.setVisibility(View.VISIBLE);
            holder.label.setText(StringTable.get(3198));
            holder.label.setVisibility(View.VISIBLE);
            holder.toggleSwitch.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.GONE);
            holder.logoutLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_settings_items, parent, false);

        return new FragmentSettingsItemAdapter.ViewHolder(view);
    }

    /**
     * Each call replaces the view's existing click listener with a new ActionClickListener2 that
     * holds this adapter and the view.
     */
    public final void attachClickListener(View v) {
        v.setOnClickListener(new ActionClickListener2(this, v));
    }

    /**
     * Callback for a tapped row, keyed by the row's feature name.
     */
    public interface OnTapFeatureListener {
        void onTapFeature(String featureName);
    }

    /**
     * Callback for a switch change, carrying the row's feature name and its new checked state.
     */
    public interface ToggleSwitchListener {
        void toggled(String featureName, boolean isChecked);
    }
}
