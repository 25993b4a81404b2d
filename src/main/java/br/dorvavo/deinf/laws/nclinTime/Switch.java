package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <switch> element, a node: its editing commands are addNode and removeNode.
 */
public class Switch extends NclElement {

	public Switch(Node node) {
		super(node);
	}

	public String addSwitch(String baseId, String documentId, String compositeId, String xmlNode) {
		return comando("addNode", baseId, documentId, compositeId, xmlNode);
	}

	public String removeSwitch(String baseId, String documentId, String compositeId, String nodeId) {
		return comando("removeNode", baseId, documentId, compositeId, nodeId);
	}
}
