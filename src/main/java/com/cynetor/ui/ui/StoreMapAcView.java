/*
 * View contract for a store map screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface StoreMapAcView {
}
