/*
 * Receives a row's ViewMelveZaListModel, and ViewMelveZaAdapter binds it into every row.
 */
package app.vehicle.listener

import com.dorrimex.elvadex.models.ViewMelveZaListModel

interface ViewMelveZaListener{
    fun onTicketSelected(melveZaList: ViewMelveZaListModel)
}
