/*
 * Callback that reports the index of the chosen SIM slot.
 */
package com.torvalor.ov.common.interfaces;

public interface SimSelectedSlot {
    void onSimSelected(int simSlotIndex);
}
