/*
 * Abstract base joining IModel with the search adapter's SearchFilterable contract, adding no
 * members.
 */
package com.brarador.ticketlib.Entity;

import com.brarador.ticketlib.Adapter.VMB20SearchBaseAdapter;
import com.brarador.ticketlib.iface.IModel;

public abstract class ISearchModel implements IModel, VMB20SearchBaseAdapter.SearchFilterable {
}
