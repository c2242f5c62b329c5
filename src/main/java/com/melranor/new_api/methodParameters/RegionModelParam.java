package com.melranor.new_api.methodParameters;

import com.melranor.new_api.models.Region;

/** The region item requests are answered for; without a region the server answers for all. */
public class RegionModelParam {
    private final Region region;

    /**
     * region may be null; getRegionId then returns null and the region is left out of the query.
     */
    public RegionModelParam(Region region) {
        this.region = region;
    }

    public String getRegionId() {
        return region == null ? null : region.getId();
    }
}
