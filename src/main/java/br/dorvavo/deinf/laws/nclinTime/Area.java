package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <area> element, an interface: its editing commands are addInterface and removeInterface.
 */
public class Area extends NclElement {

	public Area(Node node) {
		super(node);
	}

	public String addArea(String baseId, String documentId, String nodeId, String xmlInterface) {
		return comando("addInterface", baseId, documentId, nodeId, xmlInterface);
	}

	public String removeArea(String baseId, String documentId, String nodeId, String interfaceId) {
		return comando("removeInterface", baseId, documentId, nodeId, interfaceId);
	}
}
