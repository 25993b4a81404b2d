/*
 * The wrapped node is kept only by the base class; these methods build their line from the
 * arguments alone through comando.
 */
package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <descriptorSwitch> element: its editing commands are addDescriptorSwitch and
 * removeDescriptorSwitch.
 */
public class DescriptorSwitch extends NclElement {

	public DescriptorSwitch(Node node) {
		super(node);
	}

	public String addDescriptorSwitch(String baseId, String documentId, String xmlDescriptorSwitch) {
		return comando("addDescriptorSwitch", baseId, documentId, xmlDescriptorSwitch);
	}

	public String removeDescriptorSwitch(String baseId, String documentId, String descriptorSwitchId) {
		// For example baseID, doc and ds1 give removeDescriptorSwitch(baseID,doc,ds1).
		return comando("removeDescriptorSwitch", baseId, documentId, descriptorSwitchId);
	}
}
