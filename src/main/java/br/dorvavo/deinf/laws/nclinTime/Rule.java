package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <rule> element: its editing commands are addRule and removeRule.
 */
public class Rule extends NclElement {

	public Rule(Node node) {
		super(node);
	}

	public String addRule(String baseId, String documentId, String xmlRule) {
		return comando("addRule", baseId, documentId, xmlRule);
	}

	public String removeRule(String baseId, String documentId, String ruleId) {
		return comando("removeRule", baseId, documentId, ruleId);
	}
}
