package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <media> element, a node: its editing commands are addNode and removeNode.
 */
public class Media extends NclElement {

	public Media(Node node) {
		super(node);
	}

	public String addMedia(String baseId, String documentId, String compositeId, String xmlNode) {
		return comando("addNode", baseId, documentId, compositeId, xmlNode);
	}

	public String removeMedia(String baseId, String documentId, String compositeId, String nodeId) {
		return comando("removeNode", baseId, documentId, compositeId, nodeId);
	}
}
