/*
 * Both methods leave the wrapped node unused and build the line from their three arguments through
 * the inherited comando.
 */
package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <transitionBase> element: its editing commands are addTransitionBase and
 * removeTransitionBase.
 */
public class TransitionBase extends NclElement {

	public TransitionBase(Node node) {
		super(node);
	}

	public String addTransitionBase(String baseId, String documentId, String xmlTransitionBase) {
		return comando("addTransitionBase", baseId, documentId, xmlTransitionBase);
	}

	public String removeTransitionBase(String baseId, String documentId, String transitionBaseId) {
		// With baseID, doc and tb this gives removeTransitionBase(baseID,doc,tb).
		return comando("removeTransitionBase", baseId, documentId, transitionBaseId);
	}
}
