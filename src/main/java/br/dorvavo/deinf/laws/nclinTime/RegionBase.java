package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <regionBase> element: its editing commands are addRegionBase and removeRegionBase.
 */
public class RegionBase extends NclElement {

	public RegionBase(Node node) {
		super(node);
	}

	public String addRegionBase(String baseId, String documentId, String xmlRegionBase) {
		return comando("addRegionBase", baseId, documentId, xmlRegionBase);
	}

	public String removeRegionBase(String baseId, String documentId, String regionBaseId) {
		return comando("removeRegionBase", baseId, documentId, regionBaseId);
	}
}
