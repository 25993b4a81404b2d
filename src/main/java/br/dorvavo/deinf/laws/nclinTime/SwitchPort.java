package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <switchPort> element, an interface: its editing commands are addInterface and
 * removeInterface.
 */
public class SwitchPort extends NclElement {

	public SwitchPort(Node node) {
		super(node);
	}

	public String addSwitchPort(String baseId, String documentId, String nodeId, String xmlInterface) {
		return comando("addInterface", baseId, documentId, nodeId, xmlInterface);
	}

	public String removeSwitchPort(String baseId, String documentId, String nodeId, String interfaceId) {
		return comando("removeInterface", baseId, documentId, nodeId, interfaceId);
	}
}
