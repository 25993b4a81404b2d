/*
 * Both commands carry the id of the base that holds the import as their third argument, ahead of
 * the XML file name or the document URI.
 */
package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <importBase> element: its editing commands are addImportBase and removeImportBase.
 */
public class ImportBase extends NclElement {

	public ImportBase(Node node) {
		super(node);
	}

	public String addImportBase(String baseId, String documentId, String docBaseId, String xmlImportBase) {
		return comando("addImportBase", baseId, documentId, docBaseId, xmlImportBase);
	}

	public String removeImportBase(String baseId, String documentId, String docBaseId, String documentURI) {
		// For example baseID, doc, cb and a.ncl give removeImportBase(baseID,doc,cb,a.ncl).
		return comando("removeImportBase", baseId, documentId, docBaseId, documentURI);
	}
}
