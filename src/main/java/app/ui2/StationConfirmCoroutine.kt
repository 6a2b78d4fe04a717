/*
 * Confirms the selected station on the server, then clears the selection and reloads the station
 * preview for the same node, query and page.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationStationConfirmRequest

internal suspend fun CreationStore2.confirmStation() {
        val current = state.value
        val station = requireNotNull(current.station)
        val selected = requireNotNull(current.selected)
        require(!current.denied) { "Nejprve potvrďte konkrétní vybranou stanici." }
        remote.confirmStation(current.bundleId, current.nodeId, CreationStationConfirmRequest(station.revision, selected.id, requireNotNull(selected.fingerprint)), current.networkId)
        // This interim text shows while the refresh runs; the final text replaces it only if the
        // refresh returns normally.
        updateState { it.copy(station = null, selected = null, error = "Stanice je přiřazená. Načítám aktuální vazbu.") }
        refreshStationPreview(current.nodeId, current.stationReturn, current.query, station.page)
        updateState { it.copy(error = "Stanice je přiřazená ke skutečné evidenci. Zdrojový návrh se nezměnil.") }
    }
