// Stand-in name for the compose runtime's snapshot state observer: cache.ValueCache.
package valuecache

typealias ValueCache = cache.ValueCache
