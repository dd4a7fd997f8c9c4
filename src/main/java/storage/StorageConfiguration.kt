package storage

/** A plugin's storage settings: the tree's [FeatureStorageConfiguration]. */
typealias StorageConfiguration = FeatureStorageConfiguration
