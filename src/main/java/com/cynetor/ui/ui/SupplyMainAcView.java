/*
 * View contract for the supply main activity, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface SupplyMainAcView {
}
