/*
 * Callback interface for code told which string a choice widget selected.
 */
package com.dravivex.seuil.gdx.event;

import com.dravivex.seuil.gdx.actor.ChoiceWidget;

public interface ChoiceReceiver {
	public void choiced(ChoiceWidget choice, String s);
}
