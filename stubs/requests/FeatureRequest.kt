// Stand-in for the camera library's feature request: the feature it asks for.
package requests

import features.FeatureType

class FeatureRequest(
    private val type: FeatureType,
) {
    fun featureType(): FeatureType = type
}
