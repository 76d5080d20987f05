/*
 * View contract for a store message screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface StoreMessageAcView {
}
