/*
 * Declares two no-argument callbacks, onSure and onCancel, for a confirm-or-cancel choice.
 */
package com.pelsalin.lcsdialog.Interface;

public interface LcsDialogInterface {

    void onSure();

    void onCancel();

}
