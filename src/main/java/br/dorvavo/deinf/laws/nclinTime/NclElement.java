package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * Base of the NCL element classes: keeps the element's node and builds the line of one NCL editing
 * command, its name and then its arguments in parentheses, separated by commas, a null written
 * null.
 */
public abstract class NclElement {

	protected Node node;

	public NclElement(Node node) {
		this.node = node;
	}

	protected String comando(String nome, String... argumentos) {
		return nome + "(" + String.join(",", argumentos) + ")";
	}
}
