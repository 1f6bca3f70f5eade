/*
 * Callback that receives the adapter position of the row whose underlay button was tapped.
 */
package com.velbefen.qr.biz.pbqr_modules.mailbox;

public interface UnderlayButtonClickListener {
    void onClick(int pos);
}
