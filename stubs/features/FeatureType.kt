// Stand-in for the camera library's feature types.
package features

enum class FeatureType {
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION,
    IMAGE_FORMAT,
}
