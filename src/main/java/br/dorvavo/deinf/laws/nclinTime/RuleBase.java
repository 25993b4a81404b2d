package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <ruleBase> element: its editing commands are addRuleBase and removeRuleBase.
 */
public class RuleBase extends NclElement {

	public RuleBase(Node node) {
		super(node);
	}

	public String addRuleBase(String baseId, String documentId, String xmlRuleBase) {
		return comando("addRuleBase", baseId, documentId, xmlRuleBase);
	}

	public String removeRuleBase(String baseId, String documentId, String ruleBaseId) {
		return comando("removeRuleBase", baseId, documentId, ruleBaseId);
	}
}
