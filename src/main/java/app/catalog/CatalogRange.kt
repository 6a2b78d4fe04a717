package app.catalog

/** The range of the catalogue a trial catalogue shows (GalleryAction hands it to FareComposables.showTrialCatalog; nothing reads a member of it). */
class CatalogRange
