package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <transition> element: its editing commands are addTransition and removeTransition.
 */
public class Transition extends NclElement {

	public Transition(Node node) {
		super(node);
	}

	public String addTransition(String baseId, String documentId, String xmlTransition) {
		return comando("addTransition", baseId, documentId, xmlTransition);
	}

	public String removeTransition(String baseId, String documentId, String transitionId) {
		return comando("removeTransition", baseId, documentId, transitionId);
	}
}
