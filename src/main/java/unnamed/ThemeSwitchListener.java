/*
 * Checked-change listener for one settings row's toggle. It recolours the switch thumb to match
 * the new state, then reports the state to the adapter's toggleSwitchListener under a fixed key
 * from the string table.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.velbefen.qr.biz.pbqr_settings.FragmentSettingsItemAdapter;
import com.velbefen.qr.biz.release.R;

import java.util.Objects;

import stringres.StringTable;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final FragmentSettingsItemAdapter adapter;

    public final FragmentSettingsItemAdapter.ViewHolder viewHolder;

    public ThemeSwitchListener(FragmentSettingsItemAdapter adapter, FragmentSettingsItemAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FragmentSettingsItemAdapter adapter = this.adapter;
        FragmentSettingsItemAdapter.ViewHolder viewHolder = this.viewHolder;
        // Throws NullPointerException before any recolouring if the adapter is null.
        Objects.requireNonNull(adapter);
        // Checked uses theme_red_pbqr and unchecked uses whiteTransparent, both resolved through
        // the adapter's context.
        if (z) {
            viewHolder.toggleSwitch.setThumbTintList(ContextCompat.getColorStateList(adapter.context, R.color.theme_red_pbqr));
        } else {
            viewHolder.toggleSwitch.setThumbTintList(ContextCompat.getColorStateList(adapter.context, R.color.whiteTransparent));
        }
        // Called after the tint, with the same constant key whatever row the holder belongs to.
        adapter.toggleSwitchListener.toggled(StringTable.get(750), z);
    }
}
