// Stands in for the document view of the CC classroom SDK (com.bokecc.ccdocview), which can't be had.
package com.bokecc.ccdocview;

public class DocView {
}
