package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <context> element, a node: its editing commands are addNode and removeNode.
 */
public class Context extends NclElement {

	public Context(Node node) {
		super(node);
	}

	public String addContext(String baseId, String documentId, String compositeId, String xmlNode) {
		return comando("addNode", baseId, documentId, compositeId, xmlNode);
	}

	public String removeContext(String baseId, String documentId, String compositeId, String nodeId) {
		return comando("removeNode", baseId, documentId, compositeId, nodeId);
	}
}
