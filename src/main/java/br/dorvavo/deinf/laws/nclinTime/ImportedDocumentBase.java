/*
 * Each method forwards its three strings, in order, to the inherited comando, which puts the
 * command name first and the arguments in parentheses; the wrapped node is not read.
 */
package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <importedDocumentBase> element: its editing commands are addImportedDocumentBase and
 * removeImportedDocumentBase.
 */
public class ImportedDocumentBase extends NclElement {

	public ImportedDocumentBase(Node node) {
		super(node);
	}

	public String addImportedDocumentBase(String baseId, String documentId, String xmlImportedDocumentBase) {
		// baseID, doc and idb0.xml give addImportedDocumentBase(baseID,doc,idb0.xml).
		return comando("addImportedDocumentBase", baseId, documentId, xmlImportedDocumentBase);
	}

	public String removeImportedDocumentBase(String baseId, String documentId, String importedDocumentBaseId) {
		return comando("removeImportedDocumentBase", baseId, documentId, importedDocumentBaseId);
	}
}
