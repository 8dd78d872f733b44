/*
 * Wraps the osmdroid tile downloader with per-tile request coordination and lower-zoom fallback.
 * downloadTile checks the negative cache first. Then, under one shared lock, it decides whether
 * the tile is already being fetched, is inside a backoff window, or may be fetched. Allowed
 * requests are spaced per source and downloaded, and updateBackoff then clears the in-flight mark,
 * completes any waiting future and adjusts the backoff. Flagged, duplicate and backed-off tiles
 * are replaced by an upscaled ancestor tile from up to eight zoom levels lower.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.tileprovider.ExpirableBitmapDrawable;
import org.osmdroid.tileprovider.modules.CantContinueException;
import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.modules.MapTileApproximater;
import org.osmdroid.tileprovider.modules.TileDownloader;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

public final class SmartTileDownloader extends TileDownloader {
	/**
	 * When hasValidTile returns true for a tile, the code does not use that tile and falls back to
	 * a lower zoom instead.
	 */
	public final TypedDelegate negativeCache;

	public SmartTileDownloader(TypedDelegate negativeCache) {
		this.negativeCache = negativeCache;
	}

	/**
	 * The key joins the source name, zoom, x and y with '|', so tile 12/3370/1552 of a source
	 * named OSM becomes "OSM|12|3370|1552". The in-flight set, the future map, the backoff maps
	 * and the log use the same key.
	 */
	public static String buildTileKey(OnlineTileSourceBase onlineTileSourceBase, long j) {
		StringBuilder sb = new StringBuilder();
		sb.append(onlineTileSourceBase.name());
		sb.append("|");
		sb.append(MapTileIndex.getZoom(j));
		sb.append("|");
		sb.append(MapTileIndex.getX(j));
		sb.append("|");
		sb.append(MapTileIndex.getY(j));
		return sb.toString();
	}

	/**
	 * Closes a request, with z telling whether it succeeded. The in-flight mark and the pending
	 * future are removed together under the lock, so waiting duplicates get this drawable (null on
	 * a plain failure) and no later caller finds a stale future.
	 */
	public static void updateBackoff(OnlineTileSourceBase onlineTileSourceBase, long j, boolean z, Drawable drawable) {
		String buildTileKey = buildTileKey(onlineTileSourceBase, j);
		Object obj = TileRequestState.lock;
		synchronized (obj) {
			TileRequestState.inFlight.remove(buildTileKey);
			CompletableFuture completableFuture = (CompletableFuture) TileRequestState.pendingResults.remove(buildTileKey);
			if (completableFuture != null) {
				completableFuture.complete(drawable);
			}
			if (!z) {
				// Double the backoff delay on each failure, starting at 800 ms and capped at 15 s.
				LinkedHashMap linkedHashMap = TileRequestState.backoffDelays;
				Object previousDelay = linkedHashMap.get(buildTileKey);
				if (previousDelay == null) {
					previousDelay = 800L;
				}
				// With no previous delay the value reads as 800, so the first failure stores 1600
				// ms. Later failures store 3200, 6400 and 12800, and then 15000 from there on.
				// backoffUntil is the current time plus the stored delay.
				long min = Math.min(((Number) previousDelay).longValue() * 2, 15000L);
				linkedHashMap.put(buildTileKey, Long.valueOf(min));
				TileRequestState.backoffUntil.put(buildTileKey, Long.valueOf(System.currentTimeMillis() + min));
			} else {
				// Success removes both the delay and the deadline, so the next failure starts
				// again from the bottom.
				TileRequestState.backoffDelays.remove(buildTileKey);
				TileRequestState.backoffUntil.remove(buildTileKey);
			}
		}
	}

	/**
	 * Tries ancestors from zoom-1 down to zoom-8 and returns null once a level falls below the
	 * source's minimum zoom. An ancestor's x and y are the target's shifted right by the level
	 * difference, so 12/3370/1552 at step 2 is 10/842/388. The download goes through the base
	 * class, which bypasses this class's coordination. The first ancestor that gives an upscaled
	 * bitmap is returned with an expirable state set; otherwise the result is null.
	 */
	public final BitmapDrawable fallbackToLowerZoom(long j, IFilesystemCache iFilesystemCache, OnlineTileSourceBase onlineTileSourceBase, FallbackReason blockReason)
			throws CantContinueException {
		Drawable drawableNewZoom;
		int zoom = MapTileIndex.getZoom(j);
		for (int i2 = 1; i2 < 9; i2++) {
			int i = zoom - i2;
			if (i < onlineTileSourceBase.getMinimumZoomLevel()) {
				return null;
			}
			long tileIndex = MapTileIndex.getTileIndex(i, MapTileIndex.getX(j) >> i2, MapTileIndex.getY(j) >> i2);
			if (this.negativeCache.hasValidTile(onlineTileSourceBase, tileIndex)) {
				drawableNewZoom = null;
			} else {
				ThreadLocal threadLocal = DownloadFlags.inTileFetch;
				Boolean bool = Boolean.TRUE;
				// inTileFetch is true only during the nested download. fallbackSuppressed starts
				// false, and if it reads true afterwards, the ancestor's result is discarded.
				threadLocal.set(bool);
				ThreadLocal threadLocal2 = DownloadFlags.fallbackSuppressed;
				Boolean bool2 = Boolean.FALSE;
				threadLocal2.set(bool2);
				try {
					Drawable drawableDownloadTile = super.downloadTile(tileIndex, 0, onlineTileSourceBase.getTileURLString(tileIndex), iFilesystemCache, onlineTileSourceBase);
					// The ancestor is also discarded when the negative cache flags it by the time
					// the download returns.
					if (Intrinsics.areEqual(threadLocal2.get(), bool) || this.negativeCache.hasValidTile(onlineTileSourceBase, tileIndex)) {
						drawableNewZoom = null;
					} else {
						drawableNewZoom = drawableDownloadTile;
					}
					threadLocal.set(bool2);
					threadLocal2.set(bool2);
				} catch (Throwable th) {
					// Both flags are reset on the throwing path too, so a failed download does not
					// leave this thread marked.
					DownloadFlags.inTileFetch.set(Boolean.FALSE);
					DownloadFlags.fallbackSuppressed.set(Boolean.FALSE);
					throw th;
				}
			}
			if (drawableNewZoom instanceof BitmapDrawable) {
				// i2 is the zoom difference between the target and the ancestor.
				Bitmap bitmapApproximateTileFromLowerZoom = MapTileApproximater.approximateTileFromLowerZoom((BitmapDrawable) drawableNewZoom, j, i2);
				if (bitmapApproximateTileFromLowerZoom != null) {
					BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmapApproximateTileFromLowerZoom);
					ExpirableBitmapDrawable.setState(bitmapDrawable, -3);
					String strName = onlineTileSourceBase.name();
					int x = MapTileIndex.getX(j);
					int y = MapTileIndex.getY(j);
					StringBuilder sb = new StringBuilder();
					sb.append("Source=");
					sb.append(strName);
					sb.append(", TargetZoom=");
					sb.append(zoom);
					sb.append(", ParentZoom=");
					sb.append(i).append(", X=").append(x).append(", Y=");
					sb.append(y);
					String string = sb.toString();
					// Negative-cache fallbacks go through a rate-limited log, while every other
					// reason logs each time.
					switch (blockReason) {
						case NegativeCache:
							Object obj = NegativeCacheLog.lock;
							String strBuildTileKey = buildTileKey(onlineTileSourceBase, j);
							synchronized (NegativeCacheLog.lock) {
								long jCurrentTimeMillis = System.currentTimeMillis();
								NegativeCacheLog.recentKeys.entrySet().removeIf(new KindPredicate(new FilterFunction(jCurrentTimeMillis, 1), 0));
								// A pending suppressed count whose last log is at least 2 s old is
								// flushed before this entry is handled.
								if (NegativeCacheLog.suppressedCount > 0 && jCurrentTimeMillis - NegativeCacheLog.lastLogTime >= 2000) {
									Object obj2 = NegativeCacheLog.lock;
									NegativeCacheLog.flush(jCurrentTimeMillis);
								}
								if (NegativeCacheLog.recentKeys.containsKey(strBuildTileKey)) {
									// Already logged recently: only count it and flush the summary now and then.
									int i3 = NegativeCacheLog.suppressedCount + 1;
									NegativeCacheLog.suppressedCount = i3;
									if (i3 > 0) {
										long j2 = jCurrentTimeMillis - NegativeCacheLog.lastLogTime;
										// The summary is flushed once 15 repeats pile up or 2 s
										// pass since the last log line. For example, the 15th
										// repeat within 2 s flushes at once.
										if (i3 >= 15 || j2 >= 2000) {
											NegativeCacheLog.flush(jCurrentTimeMillis);
										}
									}
								} else {
									// A new key is stored with its time. Any pending summary is
									// flushed first, then one detailed line is logged, and its
									// time and text become the last ones.
									NegativeCacheLog.recentKeys.put(strBuildTileKey, Long.valueOf(jCurrentTimeMillis));
									if (NegativeCacheLog.suppressedCount > 0) {
										NegativeCacheLog.flush(jCurrentTimeMillis);
									}
									FileLogger.debug("负缓存命中，已使用低级别瓦片直接回退。" + string, "SmartTileWriter");
									NegativeCacheLog.lastLogTime = jCurrentTimeMillis;
									NegativeCacheLog.lastDetail = string;
								}
							}
							break;
						default:
							FileLogger.debug("已使用低级别瓦片直接回退。" + string, "SmartTileWriter");
							break;
					}
					return bitmapDrawable;
				}
			}
		}
		return null;
	}

	@Override
	public final Drawable downloadTile(long j, int i, String str, IFilesystemCache iFilesystemCache, OnlineTileSourceBase onlineTileSourceBase) throws CantContinueException {
		try {
			DownloadPermit permit;
			DownloadPermit inFlightDuplicated = DownloadPermit.IN_FLIGHT_DUPLICATED;
			Object result;
			boolean z = true;
			if (onlineTileSourceBase != null && this.negativeCache.hasValidTile(onlineTileSourceBase, j)) {
				return fallbackToLowerZoom(j, iFilesystemCache, onlineTileSourceBase, FallbackReason.NegativeCache);
			}
			if (onlineTileSourceBase != null) {
				String strBuildTileKey = buildTileKey(onlineTileSourceBase, j);
				long jCurrentTimeMillis = System.currentTimeMillis();
				String strBuildTileKey2 = buildTileKey(onlineTileSourceBase, j);
				Object obj = TileRequestState.lock;
				// The in-flight check, the backoff check and the registration share one locked
				// block, so only one thread at a time can win the right to download a key. The
				// winner registers a fresh future that duplicates wait on.
				synchronized (obj) {
					if (TileRequestState.inFlight.contains(strBuildTileKey2)) {
						permit = inFlightDuplicated;
					} else {
						Object until = TileRequestState.backoffUntil.get(strBuildTileKey2);
						if (until == null) {
							until = 0L;
						}
						// A missing deadline counts as 0, so a tile that has never failed is never
						// in backoff.
						if (((Number) until).longValue() > jCurrentTimeMillis) {
							permit = DownloadPermit.BACKOFF_ACTIVE;
						} else {
							TileRequestState.inFlight.add(strBuildTileKey2);
							TileRequestState.pendingResults.put(strBuildTileKey2, new CompletableFuture());
							permit = DownloadPermit.ALLOWED;
						}
					}
				}
				// Case 0 paces the request and then downloads, case 1 waits on the in-flight
				// request, and case 2 falls back at once.
				switch (permit.ordinal()) {
					case 0:
						String strName = onlineTileSourceBase.name();
						Intrinsics.checkNotNull(strName);
						// Every source whose name starts with TianDiTu shares one pacing slot.
						if (StringParser.startsWith(strName, "TianDiTu", false)) {
							strName = "TianDiTu";
						}
						// Keep at least 120 ms between requests to the same source.
						long waitMillis;
						synchronized (obj) {
							long jCurrentTimeMillis2 = System.currentTimeMillis();
							Object lastRequest = TileRequestState.lastRequestTimes.get(strName);
							if (lastRequest == null) {
								lastRequest = 0L;
							}
							long elapsed = jCurrentTimeMillis2 - ((Number) lastRequest).longValue();
							// Pacing trace: if the slot was last used 50 ms ago, the wait is 70 ms
							// and the slot is booked at now+70. A caller arriving right after
							// measures against that booked time and waits 190 ms, queueing behind
							// it.
							if (elapsed >= 120) {
								TileRequestState.lastRequestTimes.put(strName, Long.valueOf(jCurrentTimeMillis2));
								waitMillis = 0;
							} else {
								waitMillis = 120 - elapsed;
								TileRequestState.lastRequestTimes.put(strName, Long.valueOf(jCurrentTimeMillis2 + waitMillis));
							}
						}
						if (waitMillis > 0) {
							try {
								Thread.sleep(waitMillis);
							} catch (InterruptedException e) {
								// An interrupted sleep counts as a failed request. It releases the
								// in-flight key, completes waiters with null and starts backoff
								// before the exception is rethrown.
								updateBackoff(onlineTileSourceBase, j, false, null);
								throw e;
							}
						}
						break;
					case 1:
						CompletableFuture future;
						synchronized (obj) {
							future = (CompletableFuture) TileRequestState.pendingResults.get(strBuildTileKey);
						}
						if (future != null) {
							try {
								// A duplicate waits up to 600 ms for the first request's drawable,
								// which is null if that request failed. A timeout or any other
								// failure falls back instead, and a missing future means the first
								// request has already ended.
								return (Drawable) future.get(600L, TimeUnit.MILLISECONDS);
							} catch (Exception unused) {
								FileLogger.debug("同瓦片并发等待超时，改用低级别瓦片回退。Source=" + onlineTileSourceBase.name() + ", Zoom=" + MapTileIndex.getZoom(j) + ", X=" + MapTileIndex.getX(j) + ", Y=" + MapTileIndex.getY(j), "SmartTileWriter");
								return fallbackToLowerZoom(j, iFilesystemCache, onlineTileSourceBase, FallbackReason.InFlightDuplicated);
							}
						}
						return fallbackToLowerZoom(j, iFilesystemCache, onlineTileSourceBase, FallbackReason.InFlightDuplicated);
					case 2:
						FileLogger.debug("瓦片处于退避窗口内，暂缓联网下载并优先回退。Source=" + onlineTileSourceBase.name() + ", Zoom=" + MapTileIndex.getZoom(j) + ", X=" + MapTileIndex.getX(j) + ", Y=" + MapTileIndex.getY(j), "SmartTileWriter");
						return fallbackToLowerZoom(j, iFilesystemCache, onlineTileSourceBase, FallbackReason.BackoffActive);
					default:
						throw new IllegalBranch(0);
				}
			}
			try {
				// Wrapping the download in a result value turns a throw into a logged null tile,
				// so the in-flight key is still closed below.
				result = super.downloadTile(j, i, str, iFilesystemCache, onlineTileSourceBase);
			} catch (Throwable th) {
				result = ResultUtils.createFailure(th);
			}
			Throwable th2 = ResultUtils.exceptionOrNull(result);
			String str2 = "unknown";
			if (th2 != null) {
				String message = th2.getMessage();
				if (message != null) {
					str2 = message;
				}
				String warning = "下载瓦片失败，将进入退避策略。".concat(str2);
				// The literal lacks the LSMap prefix, so the tag becomes "LSMap-SmartTileWriter".
				String tag = !StringParser.startsWith("SmartTileWriter", "LSMap", false) ? "LSMap-".concat("SmartTileWriter")
						: "SmartTileWriter";
				LogLevel level = LogLevel.WARN;
				if (FileLogger.INSTANCE.getFileLoggingEnabled()) {
					FileLogger.log(level, warning + ": " + th2, tag);
				}
			}
			Drawable drawable = (Drawable) (result instanceof FailureResult ? null : result);
			// If the negative cache flags a tile right after its download, the tile is discarded
			// and replaced by a fallback. finally still closes the request as failed, which grows
			// the backoff and hands the fallback to waiters even if the fallback throws.
			if (onlineTileSourceBase == null || !this.negativeCache.hasValidTile(onlineTileSourceBase, j)) {
				if (onlineTileSourceBase != null) {
					if (drawable == null) {
						z = false;
					}
					// Success clears the backoff and a null drawable extends it. Either way,
					// waiting duplicates receive this drawable.
					updateBackoff(onlineTileSourceBase, j, z, drawable);
				}
			} else {
				FileLogger.debug("下载结果已判定为无效瓦片，丢弃本次返回并交给低级别瓦片回退。Source=" + onlineTileSourceBase.name() + ", Zoom=" + MapTileIndex.getZoom(j) + ", X=" + MapTileIndex.getX(j) + ", Y=" + MapTileIndex.getY(j), "SmartTileWriter");
				drawable = null;
				try {
					drawable = fallbackToLowerZoom(j, iFilesystemCache, onlineTileSourceBase, FallbackReason.InvalidDownload);
				} finally {
					updateBackoff(onlineTileSourceBase, j, false, drawable);
				}
			}
			return drawable;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so a checked exception passes through without being declared.
		// The RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
