/*
 * View contract for a store screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface StoreAcView {
}
